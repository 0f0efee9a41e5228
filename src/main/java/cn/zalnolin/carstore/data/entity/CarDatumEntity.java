/*
 * Mutable holder of six text fields and two boolean flags, with hand-written getters and setters
 * instead of Lombok; no constructor is declared, so every String starts as null and both flags
 * start as false until they are set.
 */
package cn.zalnolin.carstore.data.entity;

public class CarDatumEntity {
    private String title;
    private String dayTitle;
    private String timeValue;
    private String inputValue;
    private String inputContent;
    private String unit;
    /**
     * The accessor pair is isNecessity() and setNecessity(), so JavaBeans introspection names this
     * property necessity rather than isNecessity.
     */
    private boolean isNecessity;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Like isNecessity, this flag is reached through isSelect() and setSelect(), so its bean
     * property name is select.
     */
    private boolean isSelect;

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }


    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNecessity() {
        return isNecessity;
    }

    public void setNecessity(boolean necessity) {
        isNecessity = necessity;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    public void setDayTitle(String dayTitle) {
        this.dayTitle = dayTitle;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
