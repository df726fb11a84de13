/*
 * JPA entity for rows of achievement_types, each with an ID and a name.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "achievement_types")
public class AchievementType {
    //実績種別テーブルとのマッピング

    @Id
    private Integer id;

//    種別名
    private String name;
}
