/*
 * Maps one row of the trainees table to an entity whose JSON depends on the active Jackson view.
 * The id, employee id and password are tagged with the Internal view only. The training, phase,
 * guild, class, grade, Mattermost id, rank, AP, TP and alias are tagged with the Public view. The
 * last and first names are transient, so they are never read from or written to the table and stay
 * null unless set after loading.
 */
package com.ixrivik.model.aoe;

import com.fasterxml.jackson.annotation.JsonView;
import com.ixrivik.view.Views;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;

/**
 * The rank column name is written in backquotes so that the generated SQL quotes it, since RANK is
 * a reserved word in some SQL dialects such as MySQL.
 */
@Data
@Entity
@Table(name = "trainees")
public class Trainee  {
    //TraineeテーブルのORMマッピングクラス

    @Id @Column(unique = true)
    //内部ビューでのみJSONに含める
    @JsonView(Views.Internal.class)
    private String id;

    //社員ID
    @Column(name = "employee_id")
    @JsonView(Views.Internal.class)
    private Integer employeeId;

    //パスワード
    @JsonView(Views.Internal.class)
    private String password;
    //トレーニーが属する研修  FK: TrainingPhasesのtraining_id
    @Column(name = "training_id")
    @JsonView(Views.Public.class)
    private Integer trainingId;
    //トレーニーが所属する期  FK: TrainingPhasesのphase
    @JsonView(Views.Public.class)
    private Integer phase;
    //トレーニーが属するギルド  FK: guildsのid
    @Column(name = "guild_id")
    @JsonView(Views.Public.class)
    private Integer guildId;
    //トレーニーが属するクラス  FK: traineeClassesのid
    @Column(name = "trainee_class_id")
    @JsonView(Views.Public.class)
    private Integer classId;
    //トレーニーが属するグレード  FK: gradesのid
    @Column(name = "grade_id")
    @JsonView(Views.Public.class)
    private Integer gradeId;
    //MattermostユーザーID
    @Column(name = "mattermost_id")
    @JsonView(Views.Public.class)
    private String mattermostId;
    //グレード内での順位
    @Column(name = "`rank`")
    @JsonView(Views.Public.class)
    private Integer rank;
    //AP保有数
    @JsonView(Views.Public.class)
    private Integer ap;
    //TP保有数
    @JsonView(Views.Public.class)
    private Integer tp;
    //トレーニーの別名
    @JsonView(Views.Public.class)
    private String alias;
    //以下はDBに保存しない属性
    //トレーニーのラストネーム
    @JsonView(Views.Public.class)
    @Transient
    private String lastName;
    //トレーニーの下の名前
    @JsonView(Views.Public.class)
    @Transient
    private String firstName;

}
