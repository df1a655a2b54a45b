package com.jalrovan.mumu.ui.personalcenter.myset;

public enum AccountMenuItem {
    USERSID, CHANGEPWD, NOTICESET, UPDATECHECK, CACHECLEAR, FINDUSER, ABOUTMUMU, EXITLOGIN
}
