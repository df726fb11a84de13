/*
 * Master-data service whose findAll lists every Achievement row through AchievementRepository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.Achievement;

import org.springframework.stereotype.Service;

@Service
public class AchievementService extends MasterDataService<Achievement> {}
