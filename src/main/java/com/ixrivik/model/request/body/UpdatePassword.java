/*
 * Request body for a password change, bound from JSON by its field names.
 */
package com.ixrivik.model.request.body;

import lombok.Data;

@Data
public class UpdatePassword {
    //パスワード変更リクエストのボディ

    //現在のパスワード
    private String currentPassword;

    //新しいパスワード
    private String newPassword;
}
