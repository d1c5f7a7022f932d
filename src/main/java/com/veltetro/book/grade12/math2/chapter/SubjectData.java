package com.veltetro.book.grade12.math2.chapter;

/**
 * One entry of a chapter's page list: the page image's URL and the label kept with it.
 */
public class SubjectData {
    private final String imageUrl;
    private final String label;

    public SubjectData(String imageUrl, String label) {
        this.imageUrl = imageUrl;
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }
}
