/*
 * Maps one row of the tea_scores table: a score linked to a tea by tea_id and to a trainee by
 * trainee_id, plus the time it was performed. The row id and trainee id are left out of JSON, so a
 * serialized score shows only the tea id, score and time.
 */
package com.ixrivik.model.aoe;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tea_scores")
public class TeaScore {
    //テア評価テーブルとのマッピング

    @Id @Column(unique = true)
    //JSONレスポンス時にIDは除外
    @JsonIgnore
    private String id;

//    テアとの外部キー
    @Column(name = "tea_id")
    private Integer teaId;

//   トレーニーへの外部キー
    @Column(name = "trainee_id")
    //JSONレスポンス時にトレーニーIDは除外
    @JsonIgnore
    private String traineeId;

//    スコア
    private Integer score;

//    テア実施日時
    @Column(name = "performed_at")
    private LocalDateTime performedAt;
}
