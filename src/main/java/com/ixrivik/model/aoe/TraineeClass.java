/*
 * JPA entity for rows of trainee_classes, each with an ID and a name.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "trainee_classes")
public class TraineeClass {
    //トレーニーのクラステーブルとのマッピング

    @Id
    private Integer id;

//    クラス名
    private String name;
}
