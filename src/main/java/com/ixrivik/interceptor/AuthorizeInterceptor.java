/*
 * Checks a Bearer token before any handler method that carries Authorize, on the method itself or
 * on its class. A token that JwtUtil accepts lets the call proceed. Anything else sets 401 and
 * skips the handler.
 */
package com.ixrivik.interceptor;

import com.ixrivik.annotation.Authorize;
import com.ixrivik.component.JwtUtil;

import io.jsonwebtoken.JwtException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * {@link Authorize}が付いたハンドラーの前にBearerトークンを検証するインターセプターです。
 */
@Component
public class AuthorizeInterceptor implements HandlerInterceptor {

  @Autowired
  private JwtUtil jwtUtil;

  @Override
  public boolean preHandle(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response, @NonNull Object handler) {
    // Handlers that are not controller methods, such as static resources, pass without a check.
    if (!(handler instanceof HandlerMethod handlerMethod)
        || !(handlerMethod.hasMethodAnnotation(Authorize.class) || handlerMethod.getBeanType().isAnnotationPresent(Authorize.class))) {
      return true;
    }
    final var authorization = request.getHeader(HttpHeaders.AUTHORIZATION);
    try {
      if (authorization != null && authorization.startsWith("Bearer ")) {
        // replace removes every "Bearer " and trim strips spaces, so "Bearer  abc " yields "abc".
        // The returned ID is ignored, because only a thrown exception matters here.
        this.jwtUtil.extractTraineeId(authorization.replace("Bearer ", "").trim());
        return true;
      }
    } catch (JwtException | IllegalArgumentException e) {
      // 署名不正、期限切れ、空のトークンは401
    }
    // Reached for a missing header, a non-Bearer scheme or a rejected token.
    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    return false;
  }

}
