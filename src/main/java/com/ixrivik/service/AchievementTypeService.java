/*
 * Master-data service whose findAll lists every AchievementType row through its repository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.AchievementType;

import org.springframework.stereotype.Service;

@Service
public class AchievementTypeService extends MasterDataService<AchievementType> {}
