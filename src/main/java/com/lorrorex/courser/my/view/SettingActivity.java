package com.lorrorex.courser.my.view;

public class SettingActivity {
}
