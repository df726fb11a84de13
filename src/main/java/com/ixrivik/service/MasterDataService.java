/*
 * Lists a whole table for each subclass, which fixes T. Spring injects the repository by its
 * generic type, so GuildService receives GuildRepository.
 */
package com.ixrivik.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * マスターデータの一覧を返すサービスの共通クラスです。
 */
public abstract class MasterDataService<T> {

  @Autowired
  private JpaRepository<T, Integer> repository;

  public List<T> findAll() {
    return this.repository.findAll();
  }

}
