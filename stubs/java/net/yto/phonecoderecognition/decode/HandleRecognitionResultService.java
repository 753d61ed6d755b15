// Stand-in for the YTO phone-number recognition SDK (net.yto.phonecoderecognition), not the real library.
package net.yto.phonecoderecognition.decode;

public interface HandleRecognitionResultService {
    void handleRecognitionResult(RecognitionResult result);

    void handlePositionResult(float[] positions);
}
