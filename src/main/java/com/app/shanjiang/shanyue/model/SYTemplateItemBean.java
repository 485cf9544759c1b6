package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

/**
 * One item of a template group (SYTemplatesBean).
 */
public class SYTemplateItemBean implements Serializable {
}
