/*
 * Provides the shared WebClient whose relative request paths resolve against the mattermost.url
 * property.
 */
package com.ixrivik.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

/**
 * WebClientによるAPIリクエストを行うための設定クラスです。
 * <p>
 * Mattermost REST APIを使用する際に使用します。
 * </p>
 */
@Configuration
public class WebClientConfig {

  @Value("${mattermost.url}")
  private String mattermostUrl;

  /**
   * Built from Spring's injected builder, so codecs and customizers registered on that builder are
   * kept.
   */
  @Bean
  public WebClient webClient(WebClient.Builder builder) {
    return builder.baseUrl(this.mattermostUrl).build();
  }

}
