/*
 * JPA entity for rows of guilds, each with an ID, a name and a point total.
 */
package com.ixrivik.model.aoe;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "guilds")
public class Guild {
    //ギルドテーブルとのマッピング

    @Id
    private Integer id;

//    ギルド名
    private String name;

//    集計期間内のギルドポイント
    private Integer point;
}
