package com.bellerex.sagarale.c;

/**
 * The idol that the Vote section shows and votes for: the voting code sent by SMS, the name and
 * the photo's url.
 */
public class Idol {
    private String code;
    private String name;
    private String imageUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
