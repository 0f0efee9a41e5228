/*
 * Serializable data holder for a list of image strings and a single link.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RecordSimpleEntity implements Serializable {

    private List<String> images;
    private String link;

}
