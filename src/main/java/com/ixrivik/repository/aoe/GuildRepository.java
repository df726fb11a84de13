/*
 * Spring Data JPA repository with CRUD and findAll for Guild, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.Guild;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GuildRepository extends JpaRepository<Guild, Integer> {}
