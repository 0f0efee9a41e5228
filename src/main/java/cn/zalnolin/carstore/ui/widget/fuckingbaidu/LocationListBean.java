package cn.zalnolin.carstore.ui.widget.fuckingbaidu;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One address suggestion of AddressMapActivity: the keyword it was found for, the address and its
 * coordinates.
 */
@Data
@AllArgsConstructor
public class LocationListBean {
    private String keyword;
    private String address;
    private double latitude;
    private double longitude;
}
