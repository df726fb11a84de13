/*
 * Returns the master data held in a Spring-managed MasterData bean.
 */
package com.ixrivik.controller;

import com.ixrivik.model.aoe.MasterData;

import java.util.concurrent.CompletableFuture;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * マスターデータに関するJSONを返すコントローラークラスです。
 */
@RestController
@RequestMapping("/api/master-data")
public class MasterDataController {

  @Autowired
  MasterData masterData;

  @Async
  @GetMapping("/")
  public CompletableFuture<MasterData> getData() {
    // The same injected instance is returned on every call, already complete; this handler has no
    // @Authorize and reads no Authorization header.
    return CompletableFuture.completedFuture(masterData);
  }

}
