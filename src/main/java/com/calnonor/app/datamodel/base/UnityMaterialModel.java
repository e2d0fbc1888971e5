package com.calnonor.app.datamodel.base;

public class UnityMaterialModel {
}
