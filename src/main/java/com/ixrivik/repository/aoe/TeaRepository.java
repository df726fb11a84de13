/*
 * Spring Data JPA repository with CRUD and findAll for Tea, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.Tea;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TeaRepository extends JpaRepository<Tea, Integer> {}
