/*
 * JPA entity for rows of unlocked_achievements, each linking a trainee's string ID to one
 * achievement ID.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "unlocked_achievements")
public class UnlockedAchievement {
    //解除済み実績テーブルとのマッピング

    @Id
    private Integer id;

//    トレーニーへの外部キー
    @Column(name = "trainee_id")
    private String traineeId;

//    実績への外部キー
    @Column(name = "achievement_id")
    private Integer achievementId;
}
