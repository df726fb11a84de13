/*
 * Spring Data JPA repository with CRUD and findAll for Achievement, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.Achievement;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AchievementRepository extends JpaRepository<Achievement, Integer> {}
