/*
 * Spring Data JPA repository with CRUD and findAll for AchievementType, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.AchievementType;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AchievementTypeRepository extends JpaRepository<AchievementType, Integer> {}
