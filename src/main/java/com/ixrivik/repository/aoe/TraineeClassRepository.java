/*
 * Spring Data JPA repository with CRUD and findAll for TraineeClass, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.TraineeClass;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TraineeClassRepository extends JpaRepository<TraineeClass, Integer> {}
