/*
 * Spring Data JPA repository with CRUD and findAll for TrainingPhase, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.TrainingPhase;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TrainingPhaseRepository extends JpaRepository<TrainingPhase, Integer> {}
