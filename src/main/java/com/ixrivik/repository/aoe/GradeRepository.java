/*
 * Spring Data JPA repository with CRUD and findAll for Grade, keyed by Integer.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.Grade;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GradeRepository extends JpaRepository<Grade, Integer> {}
