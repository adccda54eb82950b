/*
 * Persisted cover letter. It holds the sender's contact data, the recipient, company, job
 * description, letter body and date as plain strings, plus curriculoId linking it to a Curriculo.
 * Curriculo.getCartas fetches a curriculum's letters by matching curriculo_id against that
 * curriculum's id.
 */
package com.melbenia.resumecv.Entidades;

import persistence.Record;

import java.io.Serializable;

public class CoverLetter extends Record implements Serializable {

    String personalFullName;
    String personalEmail;
    String personalAddress;
    String personalPhone;
    String recipientName;
    String companyName;
    String jobDescription;
    String letterBody;
    /**
     * A free-form String: no parsing or format is applied here, unlike the Date kept by Curriculo.
     */
    String date;
    /**
     * Boxed, so it stays null until setCurriculoId is called. A letter with a null value matches
     * no "curriculo_id = ?" query, since SQL never treats NULL as equal to a value.
     */
    Long curriculoId;

    public String getCompanyName () { return companyName; }

    public Long getCurriculoId () { return curriculoId;}

    public String getDate() {
        return date;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getLetterBody() {
        return letterBody;
    }

    public String getPersonalAddress() {
        return personalAddress;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPersonalFullName() {
        return personalFullName;
    }

    public String getPersonalPhone() {
        return personalPhone;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCurriculoId(Long curriculoId) { this.curriculoId = curriculoId; }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setLetterBody(String letterBody) {
        this.letterBody = letterBody;
    }

    public void setPersonalAddress(String personalAddress) {
        this.personalAddress = personalAddress;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setPersonalFullName(String personalFullName) {
        this.personalFullName = personalFullName;
    }

    public void setPersonalPhone(String personalPhone) {
        this.personalPhone = personalPhone;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * Every field is printed, the full letter body included, so the result can be long. Null
     * fields print as null, and curriculoId is written without quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CoverLetter{")
                .append("personalFullName='").append(personalFullName).append("'")
                .append(", personalEmail='").append(personalEmail).append("'")
                .append(", personalAddress='").append(personalAddress).append("'")
                .append(", personalPhone='").append(personalPhone).append("'")
                .append(", recipientName='").append(recipientName).append("'")
                .append(", companyName='").append(companyName).append("'")
                .append(", jobDescription='").append(jobDescription).append("'")
                .append(", letterBody='").append(letterBody).append("'")
                .append(", date='").append(date).append("'")
                .append(", curriculoId=").append(curriculoId)
                .append("}");

        return sb.toString();

    }
}
