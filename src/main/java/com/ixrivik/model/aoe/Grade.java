/*
 * JPA entity for rows of grades, each with an ID and a name.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "grades")
public class Grade {
    //グレードテーブルとのマッピング

    @Id
    private Integer id;

//    グレード名
    private String name;
}
