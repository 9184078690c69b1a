package com.ellafen.demo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of hosRevisit/getArchives: the patient's health questionnaire and lab results.
 */
public class ArchivesEntity {

    public List<QuestionBean> questionnaire = new ArrayList<>();
    public List<LabResultBean> labResults = new ArrayList<>();

    public static class QuestionBean {
        public String question;
        public String answer;
    }

    public static class LabResultBean {
        public String name;
        public String result;
        public List<String> fileUrls;//检验单图片
    }
}
