// Stand-in for the YTO phone-number recognition SDK (net.yto.phonecoderecognition), not the real library.
package net.yto.phonecoderecognition.decode;

public class RecognitionResult {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
