/*
 * Pairs a list of car pay records with a list of car income records.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MoneyCarEntity implements Serializable {

    private List<CarPayEntity> carPays;
    private List<CarIncomeEntitiy> carIncomes;

}
