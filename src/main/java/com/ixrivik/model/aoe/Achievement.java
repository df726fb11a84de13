/*
 * JPA entity for rows of the achievements table, each one tied to an achievement type by its ID.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "achievements")
public class Achievement {
    //実績テーブルとのマッピング

    @Id
    private Integer id;

//    実績種別への外部キー
    @Column(name = "achievement_type_id")
    private Integer achievementTypeId;

//    実績名
    private String name;
}
