/*
 * Holds one project's title, author, city, description, image, category, money raised, goal, days
 * left and progress, filled through setters and read back by getters. Equality and hash use only
 * urlEndName. Two cards for the same address therefore compare equal even when their figures
 * differ, and a set or map keyed by them keeps one per address.
 */
package pl.elvatix.models;

import java.util.Objects;

/**
 * One project as the main screen's cards show it. A project is identified by the last part of its
 * address, which setUrl stores and getUrlEndName reads.
 */
public class GeneralSingleProject {

    private String title;
    private String user;
    private String city;
    private String description;
    private String imageUrl;
    private String category;
    private String urlEndName;
    /**
     * The amounts are ints, so a fractional amount cannot be stored here.
     */
    private int currentMoney;
    private int targetMoney;
    private int daysToGo;
    private int progress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrlEndName() {
        return urlEndName;
    }

    /**
     * The setter's name differs from the field: setUrl writes urlEndName. There is no getUrl, so
     * callers read the value back with getUrlEndName.
     */
    public void setUrl(String urlEndName) {
        this.urlEndName = urlEndName;
    }

    public int getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(int currentMoney) {
        this.currentMoney = currentMoney;
    }

    public int getTargetMoney() {
        return targetMoney;
    }

    public void setTargetMoney(int targetMoney) {
        this.targetMoney = targetMoney;
    }

    public int getDaysToGo() {
        return daysToGo;
    }

    public void setDaysToGo(int daysToGo) {
        this.daysToGo = daysToGo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two projects whose urlEndName is null compare equal and both hash to 0 through
        // Objects.hashCode, so entries not yet given an address collapse into one key.
        return Objects.equals(urlEndName, ((GeneralSingleProject) o).urlEndName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(urlEndName);
    }
}
