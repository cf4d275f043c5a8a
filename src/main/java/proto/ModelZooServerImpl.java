package proto;

import com.google.protobuf.ByteString;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves "proto.ModelZooServer" from a directory, and nowhere else, so a restart keeps the whole
 * zoo: a model repo is the directory ROOT/&lt;repo&gt;, a model is the file ROOT/&lt;repo&gt;/&lt;model&gt;.
 */
public class ModelZooServerImpl extends ModelZooServerGrpc.ModelZooServerImplBase {

  /**
   * The most bytes one DownloadModelResponse carries.
   */
  static final int CHUNK_SIZE = 64 * 1024;

  private final Path root;

  public ModelZooServerImpl(Path root) {
    this.root = root;
  }

  /**
   * Starts the server on port args[0] (default 50051) with the zoo at args[1] (default
   * "modelzoo"), and waits until it terminates.
   */
  public static void main(String[] args) throws IOException, InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
    Path root = Paths.get(args.length > 1 ? args[1] : "modelzoo");
    Server server = start(port, root);
    System.out.println("ModelZooServer listening on port " + server.getPort() + ", root "
        + root.toAbsolutePath());
    Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
    server.awaitTermination();
  }

  /**
   * Creates the root when missing, then builds and starts the server; port 0 picks a free port.
   */
  static Server start(int port, Path root) throws IOException {
    Files.createDirectories(root);
    return ServerBuilder.forPort(port).addService(new ModelZooServerImpl(root)).build().start();
  }

  /**
   * <pre>
   * 查询Model Repo
   * </pre>
   */
  @java.lang.Override
  public void listModelRepos(Modelzooserver.ListModelRequest request,
      StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
    answer(responseObserver, () -> Modelzooserver.ListModelRepoResponse.newBuilder()
        .addAllRepos(names(root, true)).build());
  }

  /**
   * <pre>
   * 查询Model
   * </pre>
   */
  @java.lang.Override
  public void listModels(Modelzooserver.ListModelRequest request,
      StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
    answer(responseObserver, () -> Modelzooserver.ListModelResponse.newBuilder()
        .addAllModels(names(existingRepo(request.getRepo()), false)).build());
  }

  /**
   * <pre>
   * release model repo
   * </pre>
   */
  @java.lang.Override
  public StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    return new StreamObserver<Modelzooserver.ReleaseModelRepoRequest>() {
      private final List<String> released = new ArrayList<>();
      private boolean failed;

      @java.lang.Override
      public void onNext(Modelzooserver.ReleaseModelRepoRequest request) {
        if (failed) {
          return;
        }
        try {
          Files.createDirectories(repo(request.getRepo()));
          released.add(request.getRepo());
        } catch (Exception e) {
          failed = true;
          fail(responseObserver, e);
        }
      }

      @java.lang.Override
      public void onError(Throwable t) {
        failed = true;
      }

      @java.lang.Override
      public void onCompleted() {
        if (!failed) {
          answer(responseObserver, () -> message("released model repos: " + released));
        }
      }
    };
  }

  /**
   * <pre>
   * drop model repo
   * </pre>
   */
  @java.lang.Override
  public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    answer(responseObserver, () -> {
      // Deepest paths first, so each directory is empty by the time it is deleted.
      try (Stream<Path> paths = Files.walk(existingRepo(request.getRepo()))) {
        for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
          Files.delete(path);
        }
      }
      return message("dropped model repo " + request.getRepo());
    });
  }

  /**
   * <pre>
   * release model from local
   * </pre>
   */
  @java.lang.Override
  public StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    // The first request names the model; each request's content is the next chunk of it.
    return new StreamObserver<Modelzooserver.ReleaseModelLocalRequest>() {
      private Path file;
      private OutputStream out;
      private long size;
      private boolean failed;

      @java.lang.Override
      public void onNext(Modelzooserver.ReleaseModelLocalRequest request) {
        if (failed) {
          return;
        }
        try {
          if (out == null) {
            file = model(request.getRepo(), request.getModel());
            out = Files.newOutputStream(file);
          }
          request.getContent().writeTo(out);
          size += request.getContent().size();
        } catch (Exception e) {
          onError(e);
          fail(responseObserver, e);
        }
      }

      /**
       * Removes the partly written file.
       */
      @java.lang.Override
      public void onError(Throwable t) {
        failed = true;
        try {
          if (out != null) {
            out.close();
            Files.deleteIfExists(file);
          }
        } catch (IOException e) {
          // The call has failed already; nothing is left to tell the client.
        }
      }

      @java.lang.Override
      public void onCompleted() {
        if (failed) {
          return;
        }
        answer(responseObserver, () -> {
          if (out == null) {
            throw Status.INVALID_ARGUMENT.withDescription("no model was sent").asRuntimeException();
          }
          out.close();
          return message("released model " + root.relativize(file) + ": " + size + " bytes");
        });
      }
    };
  }

  /**
   * <pre>
   * release model
   * </pre>
   */
  @java.lang.Override
  public void releaseModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    answer(responseObserver, () -> {
      Path file = model(request.getRepo(), request.getModel());
      if (request.getPath().isEmpty()) {
        throw Status.INVALID_ARGUMENT.withDescription("path is empty").asRuntimeException();
      }
      Path source = Paths.get(request.getPath());
      if (!Files.isRegularFile(source)) {
        throw notFound("file " + source);
      }
      Files.copy(source, file, StandardCopyOption.REPLACE_EXISTING);
      return message("released model " + request.getRepo() + "/" + request.getModel()
          + " from " + source);
    });
  }

  /**
   * <pre>
   * drop model
   * </pre>
   */
  @java.lang.Override
  public void dropModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
    answer(responseObserver, () -> {
      Files.delete(existingModel(request));
      return message("dropped model " + request.getRepo() + "/" + request.getModel());
    });
  }

  /**
   * <pre>
   * download model
   * </pre>
   */
  @java.lang.Override
  public void downloadModel(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
    try (InputStream in = Files.newInputStream(existingModel(request))) {
      byte[] chunk = new byte[CHUNK_SIZE];
      int n;
      while ((n = in.readNBytes(chunk, 0, CHUNK_SIZE)) > 0) {
        responseObserver.onNext(Modelzooserver.DownloadModelResponse.newBuilder()
            .setContent(ByteString.copyFrom(chunk, 0, n)).build());
      }
    } catch (Exception e) {
      fail(responseObserver, e);
      return;
    }
    responseObserver.onCompleted();
  }

  /**
   * <pre>
   * get model meta
   * </pre>
   */
  @java.lang.Override
  public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
      StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
    answer(responseObserver, () -> {
      Path file = existingModel(request);
      return Modelzooserver.GetModelMetaResponse.newBuilder()
          .setRepo(request.getRepo())
          .setModel(request.getModel())
          .setSize(Files.size(file))
          .setReleaseTime(Files.getLastModifiedTime(file).toMillis())
          .build();
    });
  }

  /**
   * The repo's directory; the name must be a plain file name.
   */
  private Path repo(String repo) {
    return root.resolve(checkName("repo", repo));
  }

  private Path existingRepo(String repo) {
    Path dir = repo(repo);
    if (!Files.isDirectory(dir)) {
      throw notFound("model repo " + repo);
    }
    return dir;
  }

  /**
   * The model's file in a released repo, whether or not the model exists.
   */
  private Path model(String repo, String model) {
    return existingRepo(repo).resolve(checkName("model", model));
  }

  private Path existingModel(Modelzooserver.ReleaseModelRequest request) {
    Path file = model(request.getRepo(), request.getModel());
    if (!Files.isRegularFile(file)) {
      throw notFound("model " + request.getRepo() + "/" + request.getModel());
    }
    return file;
  }

  /**
   * A name must be non-empty and a plain file name: not "." or "..", with no slash or backslash.
   */
  private static String checkName(String kind, String name) {
    if (name.isEmpty() || name.equals(".") || name.equals("..") || name.contains("/")
        || name.contains("\\")) {
      throw Status.INVALID_ARGUMENT.withDescription("invalid " + kind + " name '" + name + "'")
          .asRuntimeException();
    }
    return name;
  }

  /**
   * The sorted names of the directories (or else the regular files) in dir.
   */
  private static List<String> names(Path dir, boolean directories) throws IOException {
    try (Stream<Path> paths = Files.list(dir)) {
      return paths
          .filter(path -> directories ? Files.isDirectory(path) : Files.isRegularFile(path))
          .map(path -> path.getFileName().toString())
          .sorted()
          .collect(Collectors.toList());
    }
  }

  private static StatusRuntimeException notFound(String what) {
    return Status.NOT_FOUND.withDescription(what + " does not exist").asRuntimeException();
  }

  private static Modelzooserver.ReleaseResponse message(String message) {
    return Modelzooserver.ReleaseResponse.newBuilder().setMessage(message).build();
  }

  /**
   * Sends the one response that call makes, or ends the call with the status of its failure.
   */
  private static <T> void answer(StreamObserver<T> responseObserver, Callable<T> call) {
    T response;
    try {
      response = call.call();
    } catch (Exception e) {
      fail(responseObserver, e);
      return;
    }
    responseObserver.onNext(response);
    responseObserver.onCompleted();
  }

  /**
   * Ends a call with the failure's own status, or INTERNAL for an I/O or other failure.
   */
  private static void fail(StreamObserver<?> responseObserver, Exception e) {
    responseObserver.onError(e instanceof StatusRuntimeException ? e
        : Status.INTERNAL.withDescription(e.toString()).withCause(e).asRuntimeException());
  }
}
