/*
 * Looks up employees by their Integer ID through EmployeeRepository.
 */
package com.ixrivik.service;

import com.ixrivik.model.lucent.Employee;
import com.ixrivik.repository.lucent.EmployeeRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * lucentの社員を扱うサービスです。
 */
@Service
public class EmployeeService {

  @Autowired
  private EmployeeRepository employeeRepository;

  public Employee findById(final Integer id) {
    // A missing ID throws a ResponseStatusException carrying 404, which Spring MVC turns into a
    // 404 response instead of a 500.
    return this.employeeRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
  }

}
