/*
 * Holds one reward tier from the rewards JSON, and toString prints every field. Gson fills the
 * fields by their SerializedName keys. When a key is absent, number fields stay 0, booleans stay
 * false and reference fields stay null. The three Object fields accept whatever JSON type the
 * server sends.
 */
package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectReward {

    /**
     * The amount stays text as received; nothing here parses it into a number, so a value such as
     * "50" remains a String.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Typed as Object, so Gson stores a JSON string as a String, a number as a Double, an object
     * as a map, an array as a list and null as null. Callers must check the type before using it.
     */
    @SerializedName("description_en")
    @Expose
    private Object descriptionEn;
    @SerializedName("reward_title")
    @Expose
    private String rewardTitle;
    @SerializedName("reward_title_en")
    @Expose
    private String rewardTitleEn;
    /**
     * pcsOut and pcsAvailable are plain counts taken as sent; nothing here checks them against
     * each other or against available.
     */
    @SerializedName("pcs_out")
    @Expose
    private int pcsOut;
    @SerializedName("pcs_available")
    @Expose
    private int pcsAvailable;
    /**
     * Read directly from the JSON rather than worked out from the piece counts.
     */
    @SerializedName("available")
    @Expose
    private boolean available;
    /**
     * Kept exactly as sent; nothing in this class orders rewards by it.
     */
    @SerializedName("priority")
    @Expose
    private int priority;
    @SerializedName("lang_avail")
    @Expose
    private Object langAvail;
    /**
     * Also typed as Object: a date sent as a string stays a String and is never turned into a date
     * type here.
     */
    @SerializedName("estimated_shipping_date")
    @Expose
    private Object estimatedShippingDate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(Object descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRewardTitleEn() {
        return rewardTitleEn;
    }

    public void setRewardTitleEn(String rewardTitleEn) {
        this.rewardTitleEn = rewardTitleEn;
    }

    public int getPcsOut() {
        return pcsOut;
    }

    public void setPcsOut(int pcsOut) {
        this.pcsOut = pcsOut;
    }

    public int getPcsAvailable() {
        return pcsAvailable;
    }

    public void setPcsAvailable(int pcsAvailable) {
        this.pcsAvailable = pcsAvailable;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Object getLangAvail() {
        return langAvail;
    }

    public void setLangAvail(Object langAvail) {
        this.langAvail = langAvail;
    }

    public Object getEstimatedShippingDate() {
        return estimatedShippingDate;
    }

    public void setEstimatedShippingDate(Object estimatedShippingDate) {
        this.estimatedShippingDate = estimatedShippingDate;
    }

    /**
     * Lists every field. The four String fields are wrapped in single quotes, the Object fields
     * print through their own toString, and a null prints as null, e.g. ProjectReward{amount='50',
     * description='...', descriptionEn=null, ...}.
     */
    @Override
    public String toString() {
        return "ProjectReward{" +
                "amount='" + amount + '\'' +
                ", description='" + description + '\'' +
                ", descriptionEn=" + descriptionEn +
                ", rewardTitle='" + rewardTitle + '\'' +
                ", rewardTitleEn='" + rewardTitleEn + '\'' +
                ", pcsOut=" + pcsOut +
                ", pcsAvailable=" + pcsAvailable +
                ", available=" + available +
                ", priority=" + priority +
                ", langAvail=" + langAvail +
                ", estimatedShippingDate=" + estimatedShippingDate +
                '}';
    }
}
