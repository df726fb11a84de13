/*
 * JPA entity for rows of training_phases, each naming one phase number of the training it refers
 * to.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "training_phases")
public class TrainingPhase {
    //研修の期テーブルとのマッピング

    @Id
    private Integer id;

//    研修ID
    @Column(name = "training_id")
    private Integer trainingId;

//    期
    private Integer phase;

//    期の名前
    private String name;
}
