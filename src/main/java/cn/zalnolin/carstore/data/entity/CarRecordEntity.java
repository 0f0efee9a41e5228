/*
 * Pairs a list of URL strings with one link string, with accessors generated by Lombok.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarRecordEntity implements Serializable{
    private List<String> urls;
    private String link;
}
