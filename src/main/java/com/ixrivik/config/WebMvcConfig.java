/*
 * Adds the authorization interceptor to Spring MVC so it runs around handler calls.
 */
package com.ixrivik.config;

import com.ixrivik.interceptor.AuthorizeInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.lang.NonNull;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Webリクエストの設定クラスです。
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

  @Autowired
  private AuthorizeInterceptor authorizeInterceptor;

  @Override
  public void addInterceptors(@NonNull InterceptorRegistry registry) {
    // No path patterns are given, so the interceptor sees every mapped request, including ones
    // without @Authorize; any filtering by annotation is left to the interceptor.
    registry.addInterceptor(this.authorizeInterceptor);
  }

}
