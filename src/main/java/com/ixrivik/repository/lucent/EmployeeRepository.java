/*
 * Spring Data JPA repository with CRUD and findAll for Employee, keyed by Integer.
 */
package com.ixrivik.repository.lucent;

import com.ixrivik.model.lucent.Employee;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EmployeeRepository extends JpaRepository<Employee, Integer> {}
