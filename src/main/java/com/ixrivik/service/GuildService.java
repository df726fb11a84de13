/*
 * Master-data service whose findAll lists every Guild row through GuildRepository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.Guild;

import org.springframework.stereotype.Service;

@Service
public class GuildService extends MasterDataService<Guild> {}
