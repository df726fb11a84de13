package com.ixrivik.view;

/**
 * JSONレスポンスに含める項目を切り替えるビューです。
 */
public class Views {

  // クライアントに公開する項目
  public interface Public {}

  // サーバー内部でのみ扱う項目
  public interface Internal extends Public {}

}
