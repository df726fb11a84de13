/*
 * JPA entity for rows of employees, read by ID through EmployeeService to supply an employee's
 * last and first name.
 */
package com.ixrivik.model.lucent;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "employees")
public class Employee {
    //社員テーブルとのマッピング

    @Id
    private Integer id;

//    社員のラストネーム
    @Column(name = "last_name")
    private String lastName;

//    社員の下の名前
    @Column(name = "first_name")
    private String firstName;
}
