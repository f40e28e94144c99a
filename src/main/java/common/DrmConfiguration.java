package common;

public class DrmConfiguration {
}
