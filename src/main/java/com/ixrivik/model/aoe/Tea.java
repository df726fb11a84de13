/*
 * JPA entity for rows of teas, each with an ID and a name.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "teas")
public class Tea {
    //テアテーブルとのマッピング

    @Id
    private Integer id;

//    テア名
    private String name;
}
