/*
 * Holds display settings for a list of passes, together with the passes themselves, as a plain
 * mutable bean. The constructor seeds most flags and formats. The color, header and title strings
 * start null and stay so until a setter runs. No setter checks its input. The IATA flag is the one
 * value that is fixed for every instance.
 */
package co.tallato.sdk.Pojo;

import co.tallato.sdk.Pass;

import java.util.ArrayList;

public final class V3Configuration {

    /**
     * The four color strings, headerText and title get no value in the constructor, so a fresh
     * instance returns null for each of them.
     */
    private String backgroundColor;
    private boolean centerTextAsVenue;
    private String darkerColor;
    private String dateFormat;
    private int expirationTypeToDisplay;
    private String headerText;
    private String lighterColor;
    private boolean numericQtyForSinglePasses;
    private String numericQtySuffix;
    private String onTouchColor;
    /**
     * The constructor creates this list empty, but setPasses stores whatever list it is given,
     * null included.
     */
    private ArrayList<Pass> passes;
    private boolean showBottomText;
    private boolean showOriginAndDestination;
    private String timeFormat;
    private String title;
    private boolean usePhoto;
    private boolean useQrCode;
    private boolean useColorsFromV3;
    private boolean useParentLabels;
    /**
     * Fixed at false with no setter. isUseIATA returns the literal false, so this value is the
     * same for every instance.
     */
    private final boolean useIATA = false;

    public V3Configuration() {
        passes = new ArrayList<>();
        showBottomText = true;
        useColorsFromV3 = true;
        // Both format strings are stored verbatim and never parsed or validated in this class, so
        // a bad pattern can only fail where other code applies it.
        dateFormat = "LLL d, yyyy";
        // Read as a SimpleDateFormat pattern, this gives an unpadded hour and no space before the
        // AM/PM marker, for example 3:07:09PM.
        timeFormat = "h:mm:ssa";
        useQrCode = true;
        showOriginAndDestination = true;
        useParentLabels = false;
        // Defaults to 1. setExpirationTypeToDisplay accepts any int without a range check.
        expirationTypeToDisplay = 1;
        usePhoto = false;
        centerTextAsVenue = false;
        numericQtyForSinglePasses = true;
        // With an empty default, concatenating this suffix onto a quantity adds nothing until a
        // caller sets one.
        numericQtySuffix = "";
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isCenterTextAsVenue() {
        return centerTextAsVenue;
    }

    public void setCenterTextAsVenue(boolean centerTextAsVenue) {
        this.centerTextAsVenue = centerTextAsVenue;
    }

    public String getDarkerColor() {
        return darkerColor;
    }

    public void setDarkerColor(String darkerColor) {
        this.darkerColor = darkerColor;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getExpirationTypeToDisplay() {
        return expirationTypeToDisplay;
    }

    public void setExpirationTypeToDisplay(int expirationTypeToDisplay) {
        this.expirationTypeToDisplay = expirationTypeToDisplay;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getLighterColor() {
        return lighterColor;
    }

    public void setLighterColor(String lighterColor) {
        this.lighterColor = lighterColor;
    }

    public boolean isNumericQtyForSinglePasses() {
        return numericQtyForSinglePasses;
    }

    /**
     * Writes numericQtyForSinglePasses even though the method name drops "Single". Read the value
     * back with isNumericQtyForSinglePasses.
     */
    public void setNumericQtyForPasses(boolean numericQtyForSinglePasses) {
        this.numericQtyForSinglePasses = numericQtyForSinglePasses;
    }

    public String getNumericQtySuffix() {
        return numericQtySuffix;
    }

    public void setNumericQtySuffix(String numericQtySuffix) {
        this.numericQtySuffix = numericQtySuffix;
    }

    public String getOnTouchColor() {
        return onTouchColor;
    }

    public void setOnTouchColor(String onTouchColor) {
        this.onTouchColor = onTouchColor;
    }

    /**
     * Returns the stored list itself, so adding or removing passes through it changes this
     * configuration's contents.
     */
    public ArrayList<Pass> getPasses() {
        return passes;
    }

    public void setPasses(ArrayList<Pass> passes) {
        this.passes = passes;
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public boolean isShowOriginAndDestination() {
        return showOriginAndDestination;
    }

    public void setShowOriginAndDestination(boolean showOriginAndDestination) {
        this.showOriginAndDestination = showOriginAndDestination;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUseColorsFromV3() {
        return useColorsFromV3;
    }

    public void setUseColorsFromV3(boolean useColorsFromV3) {
        this.useColorsFromV3 = useColorsFromV3;
    }

    public boolean isUseParentLabels() {
        return useParentLabels;
    }

    public void setUseParentLabels(boolean useParentLabels) {
        this.useParentLabels = useParentLabels;
    }

    public boolean isUsePhoto() {
        return usePhoto;
    }

    public void setUsePhoto(boolean usePhoto) {
        this.usePhoto = usePhoto;
    }

    public boolean isUseQrCode() {
        return useQrCode;
    }

    public void setUseQrCode(boolean useQrCode) {
        this.useQrCode = useQrCode;
    }

    public boolean isUseIATA() {
        return false;
    }
}
