// Stand-in for the YTO phone-number recognition SDK (net.yto.phonecoderecognition), not the real library.
package net.yto.phonecoderecognition.decode;

public class RecognitionResult {
    private final String phone;

    public RecognitionResult(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
