/*
 * Gathers the full contents of seven master tables so they can be returned together in one
 * response. Spring injects one service per table, and each getter calls that service's findAll,
 * stores the result in the matching list field and returns it, so every call queries again instead
 * of reading a cache. The services are hidden from JSON, so serializing this bean calls the seven
 * list getters and writes out only their lists.
 */
package com.ixrivik.model.aoe;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixrivik.service.AchievementService;
import com.ixrivik.service.AchievementTypeService;
import com.ixrivik.service.GradeService;
import com.ixrivik.service.GuildService;
import com.ixrivik.service.TeaService;
import com.ixrivik.service.TraineeClassService;
import com.ixrivik.service.TrainingPhaseService;

import java.util.List;

import lombok.Data;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/*
 *ORM以外のマスタデータマッピング用
 *同時取得, JSONレスポンス作成時に利用
 *
 */

@Data
@Component
public class MasterData {
    // マスターデータを一括取得するためのクラス

    @Autowired
    @JsonIgnore
    private AchievementService achievementService;

    @Autowired
    @JsonIgnore
    private AchievementTypeService achievementTypeService;

    @Autowired
    @JsonIgnore
    private GradeService gradeService;

    @Autowired
    @JsonIgnore
    GuildService guildService;

    @Autowired
    @JsonIgnore
    private TeaService teaService;

    @Autowired
    @JsonIgnore
    private TraineeClassService traineeClassService;

    @Autowired
    @JsonIgnore
    private TrainingPhaseService trainingPhaseService;

    // 各マスタの一覧
    private List<Achievement> achievements;
    /**
     * The list fields only hold the most recent fetch, so a value set through the Lombok setter is
     * replaced on the next getter call.
     */
    private List<AchievementType> achievementTypes;
    private List<Grade> grades;
    private List<Guild> guilds;
    private List<Tea> teas;
    private List<TraineeClass> traineeClasses;
    private List<TrainingPhase> trainingPhases;

    /**
     * These hand-written getters replace the ones Lombok would generate, and Lombok's toString,
     * equals and hashCode read fields through getters, so those methods also trigger the fetches.
     */
    public List<Achievement> getAchievements() {
        this.achievements = this.achievementService.findAll();
        return this.achievements;
    }

    public List<AchievementType> getAchievementTypes() {
        this.achievementTypes = this.achievementTypeService.findAll();
        return this.achievementTypes;
    }

    public List<Grade> getGrades() {
        this.grades = this.gradeService.findAll();
        return this.grades;
    }

    public List<Guild> getGuilds() {
        this.guilds = this.guildService.findAll();
        return this.guilds;
    }

    public List<Tea> getTeas() {
        this.teas = this.teaService.findAll();
        return this.teas;
    }

    public List<TraineeClass> getTraineeClasses() {
        this.traineeClasses = this.traineeClassService.findAll();
        return this.traineeClasses;
    }

    public List<TrainingPhase> getTrainingPhases() {
        this.trainingPhases = this.trainingPhaseService.findAll();
        return this.trainingPhases;
    }
}
