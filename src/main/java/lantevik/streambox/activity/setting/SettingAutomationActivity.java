package lantevik.streambox.activity.setting;

public class SettingAutomationActivity {
}
