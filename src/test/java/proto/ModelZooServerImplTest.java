/*
 * Runs every RPC end to end against a real server that each test starts on a free port over a
 * fresh temporary root. The fields are rebuilt before each test and torn down after it, so no test
 * sees another's zoo; the restart test stops and starts the server itself over the same root. The
 * helpers releaseRepos and upload drive client-streaming calls, collecting the single reply
 * through Result and await. download gathers server-streamed chunks. assertStatus checks that a
 * call fails with a given gRPC code.
 */
package proto;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the real server as main does, on a free port with a temporary root, and calls it through
 * the project's stubs over a plaintext channel.
 */
class ModelZooServerImplTest {

  /**
   * JUnit supplies a new directory per test; it outlives a stop and start inside one test, which
   * is what the restart test relies on.
   */
  @TempDir
  Path root;

  private Server server;
  private ManagedChannel channel;
  private ModelZooServerGrpc.ModelZooServerBlockingStub blocking;
  private ModelZooServerGrpc.ModelZooServerStub async;

  /**
   * Also called directly by the restart test after stopServer; port 0 may yield a different port,
   * so the channel and both stubs are rebuilt each time.
   */
  @BeforeEach
  void startServer() throws Exception {
    server = ModelZooServerImpl.start(0, root);
    channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
    // The deadline makes a call that hangs fail the test after ten seconds instead of blocking it.
    blocking = ModelZooServerGrpc.newBlockingStub(channel).withDeadlineAfter(10, SECONDS);
    async = ModelZooServerGrpc.newStub(channel).withDeadlineAfter(10, SECONDS);
  }

  @AfterEach
  void stopServer() throws Exception {
    // The channel goes first so no client call is left waiting on a server that is shutting down;
    // shutdownNow cancels calls still in flight.
    channel.shutdownNow().awaitTermination(5, SECONDS);
    server.shutdownNow().awaitTermination(5, SECONDS);
  }

  @Test
  void releaseModelRepoCreatesEachRepoAndKeepsAnExistingOnesModels() throws Exception {
    // Releasing "a" a second time goes through createDirectories, which leaves an existing
    // directory and its files alone, so model m must still be listed.
    releaseRepos("a");
    upload("a", "m", bytes(10), 10);
    assertTrue(releaseRepos("a", "b").contains("b"));
    assertTrue(Files.isDirectory(root.resolve("b")));
    assertEquals(List.of("m"), listModels("a"));
  }

  @Test
  void listModelReposIsSortedAndSurvivesARestart() throws Exception {
    releaseRepos("zeta", "alpha");
    stopServer();
    // The new server reads the same root, so the repos come back from disk, sorted by name rather
    // than in release order.
    startServer();
    assertEquals(List.of("alpha", "zeta"),
        blocking.listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
  }

  @Test
  void listModelsIsSortedAndNeedsAnExistingRepo() throws Exception {
    releaseRepos("r");
    upload("r", "y", bytes(1), 1);
    upload("r", "x", bytes(1), 1);
    assertEquals(List.of("x", "y"), listModels("r"));
    assertStatus(Status.Code.NOT_FOUND, () -> listModels("missing"));
  }

  @Test
  void dropModelRepoRemovesItWithItsModels() throws Exception {
    releaseRepos("r", "keep");
    upload("r", "m", bytes(10), 10);
    blocking.dropModelRepo(Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo("r").build());
    assertFalse(Files.exists(root.resolve("r")));
    assertEquals(List.of("keep"),
        blocking.listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
    assertStatus(Status.Code.NOT_FOUND, () -> blocking.dropModelRepo(
        Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo("r").build()));
  }

  @Test
  void releaseModelFromLocalWritesTheChunksInOrder() throws Exception {
    releaseRepos("r");
    byte[] content = bytes(1000);
    // 1000 bytes in chunks of 300 arrive as 300, 300, 300 and 100; the reply reports the total the
    // server counted.
    assertTrue(upload("r", "m", content, 300).contains("1000 bytes"));
    assertArrayEquals(content, Files.readAllBytes(root.resolve("r/m")));
    byte[] smaller = bytes(5);
    // Files.newOutputStream truncates by default, so re-releasing with 5 bytes leaves no trailing
    // bytes of the old 1000-byte content.
    upload("r", "m", smaller, 5);
    assertArrayEquals(smaller, Files.readAllBytes(root.resolve("r/m")));
  }

  @Test
  void releaseModelFromLocalRemovesThePartFileWhenTheClientFails() throws Exception {
    releaseRepos("r");
    StreamObserver<Modelzooserver.ReleaseModelLocalRequest> requests =
        async.releaseModelFromLocal(new Result<>());
    requests.onNext(Modelzooserver.ReleaseModelLocalRequest.newBuilder()
        .setRepo("r").setModel("m").setContent(ByteString.copyFrom(bytes(10))).build());
    Path file = root.resolve("r/m");
    // Waiting for the file proves the server handled the first request and opened its output
    // before the client's error arrives.
    await(() -> Files.exists(file));
    // Cancelling from the client makes the server's observer run onError, which closes and deletes
    // the partial file.
    requests.onError(new RuntimeException("client gave up"));
    await(() -> !Files.exists(file));
  }

  @Test
  void releaseModelCopiesAServerPath() throws Exception {
    releaseRepos("r");
    // The source sits beside the temporary root rather than inside it, so it never shows up as a
    // repo.
    Path source = Files.write(root.resolveSibling(root.getFileName() + ".bin"), bytes(100));
    try {
      blocking.releaseModel(request("r", "m").setPath(source.toString()).build());
      assertArrayEquals(Files.readAllBytes(source), download("r", "m"));
    } finally {
      Files.delete(source);
    }
    assertStatus(Status.Code.NOT_FOUND,
        () -> blocking.releaseModel(request("r", "m").setPath(source.toString()).build()));
    // With no path set, the request fails as INVALID_ARGUMENT; repo r exists and m is a valid
    // name, so the empty-path check is what rejects it.
    assertStatus(Status.Code.INVALID_ARGUMENT,
        () -> blocking.releaseModel(request("r", "m").build()));
  }

  @Test
  void dropModelRemovesOnlyThatModel() throws Exception {
    releaseRepos("r");
    upload("r", "m", bytes(1), 1);
    upload("r", "other", bytes(1), 1);
    blocking.dropModel(request("r", "m").build());
    assertEquals(List.of("other"), listModels("r"));
  }

  @Test
  void downloadModelSendsALargeModelInChunksByteForByte() throws Exception {
    releaseRepos("r");
    // 2 * 65536 + 7 = 131079 bytes are read as 65536, 65536 and 7, hence three responses
    // regardless of the 50000-byte upload chunks.
    byte[] content = bytes(2 * ModelZooServerImpl.CHUNK_SIZE + 7);
    upload("r", "m", content, 50_000);
    int[] chunks = {0};
    blocking.downloadModel(request("r", "m").build()).forEachRemaining(chunk -> chunks[0]++);
    assertEquals(3, chunks[0]);
    assertArrayEquals(content, download("r", "m"));
  }

  @Test
  void getModelMetaGivesSizeAndReleaseTime() throws Exception {
    releaseRepos("r");
    upload("r", "m", bytes(123), 50);
    Modelzooserver.GetModelMetaResponse meta = blocking.getModelMeta(request("r", "m").build());
    assertEquals("r", meta.getRepo());
    assertEquals("m", meta.getModel());
    assertEquals(123, meta.getSize());
    // The release time is the file's modification time in milliseconds, read here from the same
    // file.
    assertEquals(Files.getLastModifiedTime(root.resolve("r/m")).toMillis(), meta.getReleaseTime());
  }

  @Test
  void namesMustBeNonEmptyPlainFileNames() throws Exception {
    releaseRepos("r");
    assertStatus(Status.Code.INVALID_ARGUMENT, () -> releaseRepos(""));
    assertStatus(Status.Code.INVALID_ARGUMENT, () -> releaseRepos("a/b"));
    // Unchecked, "../m" would resolve to root/m, which is why the test later asserts that root/m
    // is absent.
    assertStatus(Status.Code.INVALID_ARGUMENT, () -> upload("r", "../m", bytes(1), 1));
    assertStatus(Status.Code.INVALID_ARGUMENT, () -> blocking.getModelMeta(request("r", "").build()));
    // A rejected "a/b" must not create a directory "a" as a side effect.
    assertFalse(Files.exists(root.resolve("a")));
    assertFalse(Files.exists(root.resolve("m")));
  }

  @Test
  void aModelNeedsAReleasedRepoAndMissingModelsAreNotFound() throws Exception {
    // Uploading never creates a repo: the first request fails in existingRepo, and no "never"
    // directory appears.
    assertStatus(Status.Code.NOT_FOUND, () -> upload("never", "m", bytes(1), 1));
    assertFalse(Files.exists(root.resolve("never")));
    releaseRepos("r");
    assertStatus(Status.Code.NOT_FOUND, () -> download("r", "missing"));
    assertStatus(Status.Code.NOT_FOUND, () -> blocking.getModelMeta(request("r", "missing").build()));
    assertStatus(Status.Code.NOT_FOUND, () -> blocking.dropModel(request("r", "missing").build()));
  }

  /**
   * Collects the one response of a client-streaming call, or its failure.
   */
  private static final class Result<T> extends CompletableFuture<T> implements StreamObserver<T> {
    /**
     * complete ignores any value after the first, and a call that fails without a reply goes
     * through onError instead.
     */
    @Override
    public void onNext(T value) {
      complete(value);
    }

    @Override
    public void onError(Throwable t) {
      completeExceptionally(t);
    }

    /**
     * The reply has already completed the future in onNext, so there is nothing left to do here.
     */
    @Override
    public void onCompleted() {}
  }

  /**
   * Repos are streamed in argument order, and the server's message is returned; any name it
   * rejects surfaces as the thrown StatusRuntimeException.
   */
  private String releaseRepos(String... repos) throws Exception {
    Result<Modelzooserver.ReleaseResponse> result = new Result<>();
    StreamObserver<Modelzooserver.ReleaseModelRepoRequest> requests = async.releaseModelRepo(result);
    for (String repo : repos) {
      requests.onNext(Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo(repo).build());
    }
    requests.onCompleted();
    return await(result);
  }

  /**
   * Releases content from the client's side in chunks of chunkSize bytes, naming the model in the
   * first request only.
   */
  private String upload(String repo, String model, byte[] content, int chunkSize) throws Exception {
    Result<Modelzooserver.ReleaseResponse> result = new Result<>();
    StreamObserver<Modelzooserver.ReleaseModelLocalRequest> requests =
        async.releaseModelFromLocal(result);
    // For example, 123 bytes in chunks of 50 go out as 50, 50 and 23; empty content sends no
    // request, which the server answers as INVALID_ARGUMENT.
    for (int offset = 0; offset < content.length; offset += chunkSize) {
      Modelzooserver.ReleaseModelLocalRequest.Builder request =
          Modelzooserver.ReleaseModelLocalRequest.newBuilder().setContent(ByteString.copyFrom(
              content, offset, Math.min(chunkSize, content.length - offset)));
      // The server takes repo and model from the first request only, so later requests carry
      // content alone.
      if (offset == 0) {
        request.setRepo(repo).setModel(model);
      }
      requests.onNext(request.build());
    }
    requests.onCompleted();
    return await(result);
  }

  private byte[] download(String repo, String model) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A failing call throws StatusRuntimeException from the iterator, which assertStatus can
    // catch.
    blocking.downloadModel(request(repo, model).build())
        .forEachRemaining(chunk -> out.writeBytes(chunk.getContent().toByteArray()));
    return out.toByteArray();
  }

  private List<String> listModels(String repo) {
    return blocking.listModels(Modelzooserver.ListModelRequest.newBuilder().setRepo(repo).build())
        .getModelsList();
  }

  private static Modelzooserver.ReleaseModelRequest.Builder request(String repo, String model) {
    return Modelzooserver.ReleaseModelRequest.newBuilder().setRepo(repo).setModel(model);
  }

  private static byte[] bytes(int size) {
    byte[] bytes = new byte[size];
    // Seeding with the size makes the bytes repeatable: equal sizes always give equal content.
    new Random(size).nextBytes(bytes);
    return bytes;
  }

  private static String await(Result<Modelzooserver.ReleaseResponse> result) throws Exception {
    try {
      return result.get(10, SECONDS).getMessage();
    } catch (ExecutionException e) {
      // Unwrapping the cause lets callers and assertStatus see the server's StatusRuntimeException
      // itself; a timeout still throws TimeoutException.
      throw (Exception) e.getCause();
    }
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls up to 100 times, 100 ms apart, about ten seconds in all, then checks once more so a
    // condition still false fails the test.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
    assertTrue(condition.getAsBoolean());
  }

  private static void assertStatus(Status.Code code, Executable call) {
    // assertThrows hands back the thrown exception, whose status code is then compared.
    assertEquals(code, assertThrows(StatusRuntimeException.class, call).getStatus().getCode());
  }
}
