/*
 * Lombok data holder; unset fields, including both lists, stay null, and setters keep the caller's
 * list reference.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CarWarnEntity {


    private Boolean bolOpen;
    private String description;
    private String lcarId;
    private String warnTime;
    private List<String> images;
    private List<Integer> users;

}
